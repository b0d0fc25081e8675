// Stand-in for .NET MAUI's Java peer crc6452ffdc5b34af3a0f.MauiAccessibilityDelegateCompat: the two constructors that TestDelegate calls.
package crc6452ffdc5b34af3a0f;

import android.view.View;
import androidx.core.view.AccessibilityDelegateCompat;

public class MauiAccessibilityDelegateCompat extends AccessibilityDelegateCompat {
    public MauiAccessibilityDelegateCompat() {
        super();
    }

    public MauiAccessibilityDelegateCompat(View.AccessibilityDelegate delegate) {
        super(delegate);
    }
}
