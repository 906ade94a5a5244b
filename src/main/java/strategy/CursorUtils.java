package strategy;

/**
 * How the corners of a drawn shape are treated; AppUtils.createRequestStrategy picks the kind
 * (shape.DefaultStrategy: rounded, shape.AlternateStrategy: cut).
 */
public abstract class CursorUtils {
}
