package com.dordaza.torvozo.ui.home

import android.content.Context
import com.dordaza.torvozo.ui.home.vm.MainViewModel

class HomeChannelHelper(var ctx: Context, var vModel: MainViewModel) {
    fun channelExtraOperate(){
    }
}
