/*
 * Stand-in: the name the app's code gives a further viewer listener the code installs with an empty body
 * (com.github.barteksc.pdfviewer.listener, not served).
 */
package u3;

public interface f_2 {
}
