// Stand-in for the interface the data binding compiler generates into each app (not shipped in any library): the
// app declares no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
