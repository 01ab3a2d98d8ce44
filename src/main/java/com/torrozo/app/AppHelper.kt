package com.torrozo.app

// The application's helper object, created once with MainClass; no caller asks it for anything yet.
class AppHelper
