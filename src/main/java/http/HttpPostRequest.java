package http;

/**
 * A POST request (JSON, form or multipart body, see HttpBodyRequest).
 */
public class HttpPostRequest extends HttpBodyRequest {

    public HttpPostRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "POST";
    }
}
