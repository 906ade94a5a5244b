package holder;

/** The listener that the download service's tasks share; worker is the service's AppWorker. */
public class AdapterHolder {
    public final Object worker;

    public AdapterHolder(Object worker) {
        this.worker = worker;
    }
}
