package cn.com.peldaro.home.android.checkin.adapter

/** Today's calendar cell was tapped while today is not checked in yet. */
fun interface DayCheckInListener {
    fun onCheckIn()
}
