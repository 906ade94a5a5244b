package call;

/**
 * Hears how an exchange ended: with the server's answer, or with the failure that stopped it.
 */
public interface Callback {

    void onFailure(Call call, Throwable error);

    void onResponse(Response response);
}
