package model

import androidx.lifecycle.ViewModel

// View model slot of the first onboarding page (the page keeps a reference, holds no state in it).
class OnboardingModel : ViewModel()
