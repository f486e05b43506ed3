package app.widget.core;

public final class TranscodeOptions<TranscodeType> extends BaseTranscodeOptions<TranscodeOptions<TranscodeType>, TranscodeType> {
}
