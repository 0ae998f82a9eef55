// Stand-in for Firebase encoders' ObjectEncoderContext (the encoders here only name it).
package encoding;

public interface EncoderContext {
}
