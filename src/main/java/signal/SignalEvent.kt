package signal

/** Bus event carrying one signal code; the web view posts 12 when the e-sign page closes. */
class SignalEvent(val code: Int)
