// Stand-in for QMUI arch (com.qmuiteam:arch, to match the served com.qmuiteam:qmui 2.0.1), which the registry does not serve:
// the activity base of QMUI pages.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
