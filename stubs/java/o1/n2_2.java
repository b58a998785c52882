// Stand-in for a library base class under an obfuscated name (not the real library): the parent of
// text.StringOpsBase, which calls none of its members.
package o1;

public class n2_2 {
}
