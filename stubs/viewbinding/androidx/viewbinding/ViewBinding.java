// Stand-in for androidx.viewbinding (not served by the registry): just the members the bindings use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding: typed references to a layout's views. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
