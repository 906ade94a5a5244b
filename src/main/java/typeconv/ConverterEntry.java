package typeconv;

/** A registered converter's source and target types (see DownloadTaskList's type lookups). */
public final class ConverterEntry {
    public final Class sourceType;
    public final Class targetType;

    public ConverterEntry(Class sourceType, Class targetType) {
        this.sourceType = sourceType;
        this.targetType = targetType;
    }
}
