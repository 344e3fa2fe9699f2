package ui

import app.navigation.Destination.AuthDestination

object OnboardingFlow {
    /** A step of the onboarding flow and the route that shows it. */
    enum class Step(val destination: AuthDestination) {
        EntryPoint(AuthDestination.EntryPoint),
        Login(AuthDestination.Login),
        EmailConfirmation(AuthDestination.EmailConfirmation),
    }
}
