/*
 * Mutable holder of an envelop and a body string, where kind records which constructor built it
 * and selects the toString format.
 */
package mail;

public final class Letter {
    public final int kind;
    public String envelop;
    public String body;

    @Override
    public String toString() {
        // Kind 1, from the no-argument constructor, falls back to Object.toString, while kind 0
        // prints both fields, e.g. <Letter envelop=a body=b>.
        switch (kind) {
            default:
                return super.toString();
            case 0:
                return "<Letter envelop=" + this.envelop + " body=" + this.body + ">";
        }
    }

    public Letter(String envelop, String body) {

        kind = 0;
        this.envelop = envelop;
        this.body = body;
    }

    public Letter() {
        kind = 1;
    }
}
