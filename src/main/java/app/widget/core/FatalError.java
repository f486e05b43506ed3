/*
 * An Error whose message is always the constant passed through StringDecoder in the constructor.
 */
package app.widget.core;

public class FatalError extends Error {
    public FatalError() {
        super(
                StringDecoder.decode("TFdMI1FeEEpiYVRdLExZX1YnblVII11dVVZzZkxRIFYQWUsnaVdMb15fRVZjJ1lMb0pFXkxual0Wb3VRW10ndE1KKhhJX00nb1lOKhhbX0xrblYVPV1WXF1kcxZSLkoQWVYnc1Bdb1tcUUt0d1lMJw==" ));
    }
}
