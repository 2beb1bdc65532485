package app.ui2

private class SessionStarter(private val fragment: AccountFragment) {
    /**
     * Lets startSession be passed around as a suspend call.
     */
    suspend operator fun invoke() {
        fragment.startSession()
    }
}
