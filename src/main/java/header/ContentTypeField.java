package header;

/** The Content-Type header; SOAP messages are XML in UTF-8. */
public class ContentTypeField extends HeaderField {
    public static final String DEFAULT_CONTENT_TYPE = "text/xml; charset=\"utf-8\"";

    public ContentTypeField(String contentType) {
        this.value = contentType;
    }
}
