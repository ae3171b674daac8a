// Placeholder BlockLauncher (ModPE) script: Monster School.
