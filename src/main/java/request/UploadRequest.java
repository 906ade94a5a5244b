package request;

/**
 * A POST request that uploads the files put into its params as a multipart body.
 */
public class UploadRequest extends ApiRequest {

    public UploadRequest(String url) {
        super(url);
    }
}
