#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes) and links their resources with the app's src/main/res by Debian's aapt2.
# Writes the R classes of the app and of every library package to target/generated-sources/r,
# the linked table to target/resources.ap_ and Robolectric's test_config.properties.
# Every resource named in the decompiled R$*.java files keeps its number (--stable-ids).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES="com.fendelix.common com.fendelix.lib com.fendelix.login com.fendelix.mainuser
  com.fendelix.open.card com.fendelix.person com.fendelix.photo com.fendelix.shop com.fendelix.web
  com.fenmerix.ui com.fenmerix.headbar"
mkdir -p $T/aar $T/classes $T/res-zips $T/generated-sources/r $T/test-classes/com/android/tools

# 1. AARs: unpack each, its classes (and any libs/*.jar) into target/classes
packages=""
zips=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o $T/res-zips/$name.zip
    fi
    touch "$dir/.done"
  fi
  # Kotlin finds top-level functions (lifecycleScope, bundleOf, ...) through the .kotlin_module files
  [ -f "$dir/classes.jar" ] && { unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages="$packages:$pkg"
  [ -f $T/res-zips/$name.zip ] && zips+=(-R $T/res-zips/$name.zip)
done

# 1b. ARouter 1.5.2 names the old support library; rename to AndroidX as the jetifier does
support=$(grep -rl 'android/support' $T/classes/com/alibaba/android/arouter 2>/dev/null || true)
[ -z "$support" ] || "${JAVA_HOME:+$JAVA_HOME/bin/}java" tools/Jetify.java $support

# 2. The app's resources
rm -f $T/res-zips/app.zip
aapt2 compile --dir src/main/res -o $T/res-zips/app.zip
for p in $APP_PACKAGES; do packages="$packages:$p"; done

# 3. Stable ids from the decompiled R$*.java files: com.talvotec.user:type/name = 0x7fTTEEEE
ids=$T/stable-ids.txt
: > $ids.tmp
find src/main/java -name 'R$*.java' | sort | while read -r f; do
  type=$(basename "$f" .java); type=${type#R\$}
  grep -oE 'public static final int [A-Za-z0-9_]+ = (0x[0-9a-fA-F]+|[0-9]+)' "$f" |
    while read -r _ _ _ _ name _ value; do
      printf 'com.talvotec.user:%s/%s = 0x%08x\n' "$type" "$name" $((value))
    done
done >> $ids.tmp
sort -u $ids.tmp > $ids; rm -f $ids.tmp

# 4. Link: resource table, R classes
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml \
  --java $T/generated-sources/r --auto-add-overlay "${zips[@]}" -R $T/res-zips/app.zip \
  --extra-packages "${packages#:}" --stable-ids $ids --no-version-vectors

# 5. Robolectric reads the linked resources through this file on the test class path
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.talvotec.user
PROPS
