#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources) from the project's root, with framework-res.apk as $1.
# Unpacks the support library's AARs that target/aars holds, puts their classes on the class path,
# and runs Debian's aapt over the app's and the AARs' resources: it writes R for the app and for
# each library package, and the resources file that Robolectric loads, named in test_config.
set -e
t=target
gen=$t/generated-sources/r
mkdir -p $gen $t/classes $t/test-classes/com/android/tools
res=""
packages=""
for aar in $t/aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    case $dir in
        */androidx.test.*) classes=$t/test-classes ;;
        *) classes=$t/classes ;;
    esac
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$classes"; fi
    if [ -f "$dir/res/values/values.xml" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I "$1" --extra-packages "${packages#:}" -J $gen -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=nobel.nimbukenuskhe
END
