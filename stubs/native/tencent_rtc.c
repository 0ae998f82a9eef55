/* Stand-in for Tencent's native libraries: the build compiles this empty file into libliteavsdk.so and libtencent_rtc_ffi.so. */
