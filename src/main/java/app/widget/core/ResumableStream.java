/*
 * Contract for a byte stream that is written in chunks and read back from any position, with
 * completion, remaining-byte and close operations; every method except isCompleted may throw
 * HttpException.
 */
package app.widget.core;

public interface ResumableStream {
    /**
     * 从指定位置读取
     */
    int readAt(byte[] buffer, long readPos, int maxLength)
            throws HttpException;

    /**
     * 判断是否读取结束
     */
    boolean isCompleted() ;

    /**
     * 写入流结束
     */
    void complete() throws HttpException;

    /**
     * 关闭流
     */
    void close() throws HttpException;

    /**
     * 流中剩余字节数
     */
    long available()
            throws HttpException;

    /**
     * 写入流
     */
    void write(byte[] uplData, int offset)
            throws HttpException;
}
