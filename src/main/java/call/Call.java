package call;

/**
 * One exchange with a server that a Callback hears back about.
 */
public interface Call {
}
