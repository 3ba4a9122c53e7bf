/* Stand-in: the name the decompiled code gives Firebase's ObjectEncoderContext. */
package app.encoders;

import com.google.firebase.encoders.ObjectEncoderContext;

public interface EncoderContext extends ObjectEncoderContext {
}
