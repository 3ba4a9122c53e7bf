/* Stand-in: a type of outside code that the app's code only names; no member of it is used. */
package app.providers;

public interface Provider {
}
