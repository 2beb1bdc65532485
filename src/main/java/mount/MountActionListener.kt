package mount

/** Marks the screen that drives the camera mount over USB serial (AppMainActivity). */
interface MountActionListener
