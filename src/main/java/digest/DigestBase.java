/*
 * Byte-at-a-time digest front end: bytes gather in a four-byte buffer, which goes to processBlock
 * whenever full, while totalLength counts every byte added.
 */
package digest;

public abstract class DigestBase
{
    public long                totalLength;
    public byte[]              buffer = new byte[4];
    public int                 bufferOffset = 0;

    public abstract void processBlock(byte[] block, int offset);

    public void update(byte input)
    {
        buffer[bufferOffset++] = input;

        if (bufferOffset == buffer.length)
        {
            processBlock(buffer, 0);
            bufferOffset = 0;
        }

        totalLength++;
    }
}
