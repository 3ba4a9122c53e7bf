/*
 * Checked exception for envelope parsing and key recovery that keeps an optional cause in its own
 * field.
 */
package envelope;

@SuppressWarnings("serial")
public class EnvelopeException
    extends Exception
{
    /**
     * Only this field holds the cause; the constructors never pass it to the superclass.
     */
    public Exception cause;

    public EnvelopeException(String msg)
    {
        super(msg);
    }

    public EnvelopeException(String msg, Exception cause)
    {
        super(msg);

        this.cause = cause;
    }

    /**
     * Returns the stored field, so an exception built with the one-argument constructor reports a
     * null cause.
     */
    @Override
    public Throwable getCause()
    {
        return cause;
    }
}
