package app.widget.core;

public interface ResultCallback4 {
    void onResult(ParseContext parseContext);
}
