/* Stand-in: a type of outside code that the decompiled code only names; no member of it is used. */
package bb;

public class v_2 {
}
