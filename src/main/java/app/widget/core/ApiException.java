package app.widget.core;

public class ApiException extends Exception {

    public String errorCode;

    public String errorMessage;

    public ApiException(String message) {
        super(message);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

}
