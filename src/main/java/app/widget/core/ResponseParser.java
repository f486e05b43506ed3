package app.widget.core;

import java.io.IOException;

public final class ResponseParser extends AdResult2 {
    public String retCodeHeader;

    public ResponseParser() {
    }

    @Override
    public void parseResponse(Request2 response) throws AdError3 {
        super.parseResponse(response);
        this.retCodeHeader = response.getHeader(StringDecoder.decode(""));

        try {
            response.getBodyString();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
