// Plain stand-in for the renderer's key path (the renderer is not rebuilt): the contents only hand it on.
package keypath;

public class KeyPath {
}
