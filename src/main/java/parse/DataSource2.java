package parse;

/** The input buffer of a metadata decoder, which hands the decoder one sample's bytes. */
public class DataSource2 {
}
