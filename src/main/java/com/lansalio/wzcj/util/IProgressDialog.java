/*
 * Exposes a screen's TipDialog through getDialog.
 */
package com.lansalio.wzcj.util;

import com.kongzue.dialog.v3.TipDialog;

public interface IProgressDialog {
    TipDialog getDialog();
}
