#!/usr/bin/env bash
# The Android steps Maven has no plugin for, run in generate-sources: the classes of the support
# library AARs onto the class paths, R.java and the resources APK by Debian's aapt, and the
# certificate of the stand-in server (stubs/) by keytool.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)

unpack() { # unpack <scope> <classes dir>: each AAR of that scope, and its classes.jar into the dir
  mkdir -p "$2"
  for aar in "$target/aar/$1"/*.aar; do
    dir=${aar%.aar}
    [ -d "$dir" ] && continue
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
  done
}
unpack main "$target/classes"
unpack test "$target/aar/test-classes"

support="$target/aar/main/com.android.support"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" -S "$support.appcompat-v7-28.0.0/res" \
  -S "$support.coordinatorlayout-28.0.0/res" -S "$support.support-compat-28.0.0/res" \
  --extra-packages android.support.v7.appcompat:android.support.coordinatorlayout:android.support.compat \
  -A "$base/src/main/assets" -J "$target/generated-sources/r" -F "$target/app.ap_"

certs="$target/stubs"
if [ ! -f "$certs/truststore.p12" ]; then
  mkdir -p "$certs"
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 36500 \
    -startdate "2020/01/01 00:00:00" -dname "CN=cardio-login.example" \
    -ext "SAN=dns:cardio-login.example,dns:api.example,dns:play.google.com,dns:localhost" \
    -keystore "$certs/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
  keytool -exportcert -rfc -alias standin -keystore "$certs/server.p12" -storepass changeit > "$certs/server.pem"
  keytool -importcert -noprompt -alias standin -file "$certs/server.pem" \
    -keystore "$certs/truststore.p12" -storetype PKCS12 -storepass changeit
fi
