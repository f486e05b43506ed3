/*
 * Holds two string constants decoded once when the class is initialised; the constructor does
 * nothing.
 */
package app.widget.core;

/**
 * Function:    常量
 */
public class Constants2 implements ResourceDecoder {

    //首键值
    public static final String FIRST_VALUE = StringDecoder.decode("");

    //尾键值
    public static final String SECOND_VALUE = StringDecoder.decode("");


    public Constants2() {
    }
}
