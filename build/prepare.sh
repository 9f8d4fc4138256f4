#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml), after the aars are copied into target/aar-files:
#  0. each aar is unpacked into target/aars/<name>;
#  1. Debian's aapt makes R.java (the app's and each library's) and target/resources.ap_ from
#     src/main/res and the aars' resources; the old support library (com.android.support,
#     android.arch), which material-dialogs and DialogPlus are built on, gives only its R package
#     names, since its resources clash with androidx's;
#  2. each aar's classes.jar (and libs/*.jar) is unzipped into target/classes for javac and the tests;
#  3. gcc builds src/main/cpp into target/native/libnative-lib.so.
# Argument: the JDK home (for the JNI headers).
set -euo pipefail
jdk="$1"
cd "$(dirname "$0")/.."
gen=target/generated-sources/r
mkdir -p "$gen" target/classes target/native target/aars

for file in target/aar-files/*.aar; do
  dir=target/aars/$(basename "$file" .aar)
  [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done

res=() pkgs=()
for aar in target/aars/*/; do
  if [ -f "$aar/res/values/values.xml" ]; then
    # aapt v1 does not know <id name="x"/> (lifecycle, savedstate)
    sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$aar/res/values/values.xml"
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    case "$(basename "$aar")" in
      com.android.support.*|android.arch.*) ;;
      *) res+=(-S "$aar/res") ;;
    esac
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/resources.ap_ \
  --extra-packages "$extra:androidx.databinding.library"

gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
  -o target/native/libnative-lib.so src/main/cpp/native-lib.c
