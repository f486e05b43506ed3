package app.widget.core;

/**
 * Base64编码器
 * 负责将二进制数据转换为Base64文本
 */
public class Base64Encoder2 {
    /**
     * Base64字符表
     */
    public final byte[] alphabet = AsciiBytes
        .toBytes(StringDecoder.a(""));

    /**
     * 将3个字节编码为4个Base64字符
     * Base64编码原理：
     * 1. 每3个字节(24位)转换为4个6位的值
     * 2. 每个6位值映射到Base64字符集中的一个字符
     *
     * @param in 输入字节数组
     * @param iIndex 输入数组中开始编码的位置
     * @param out 输出字符数组
     * @param oIndex 输出数组中开始写入的位置
     */
    public void encodeTriplet(byte[] in, int iIndex, byte[] out, int oIndex) {
        // 原始字节示例: [A1,A2,A3]
        out[oIndex++] = alphabet[(in[iIndex] >>> 2) & 0x3F];
        // 第一个字符由A1的高6位决定

        out[oIndex++] = alphabet[((in[iIndex++] & 0x3) << 4)
            | ((in[iIndex] >>> 4) & 0xF)];
        // 第二个字符由A1的低2位和A2的高4位决定

        out[oIndex++] = alphabet[((in[iIndex++] & 0xF) << 2)
            | ((in[iIndex] >>> 6) & 0x3)];
        // 第三个字符由A2的低4位和A3的高2位决定

        out[oIndex] = alphabet[in[iIndex] & 0x3F];
        // 第四个字符由A3的低6位决定
    }


}
