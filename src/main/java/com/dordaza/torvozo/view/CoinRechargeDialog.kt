/*
 * A dialog over the given Activity: tapping OK opens the gift page through Cons.startRouter and
 * then dismisses the dialog, and a tap outside it also closes it.
 */
package com.dordaza.torvozo.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import com.torvozo.R
import com.dordaza.torvozo.ui.ad.GiftFragment
import com.dordaza.library.config.Cons

class CoinRechargeDialog(val ctx: Activity)
    : Dialog(ctx, R.style.CommonDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.coin_dialog_recharge)
        setCanceledOnTouchOutside(true)

        findViewById<Button>(R.id.dialog_ok).setOnClickListener {
            Cons.startRouter(ctx, GiftFragment.PageGiftType())
            dismiss()
        }
    }
}
