#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars, and puts its classes.jar and libs/*.jar
   on the class path (unzipped into target/classes).
2. Makes the AARs' res readable by aapt v1 (API 29 framework): the text fixes below.
3. Runs aapt over src/main/res and every AAR's res: R.java for the app and each library package, and the
   resource APK that Robolectric loads (target/app.ap_, named in com/android/tools/test_config.properties).
   It also writes BuildConfig, as Android's build would.
4. Lays the sources that build (src/main/java and stubs/, less the paths in build/left-out.txt) under target/src.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_PACKAGE = "com.eltetix.laadpalen"
SRC = os.path.join(T, "src")
CLASSES = os.path.join(T, "classes")


def unpack_aars():
    packages = []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        out = os.path.join(T, "aar", os.path.basename(aar)[:-4])
        stamp = os.path.join(CLASSES, ".aar-" + os.path.basename(out))
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(CLASSES, [n for n in z.namelist() if not n.startswith("META-INF/versions/")])
            open(stamp, "w").close()
        fix_res(os.path.join(out, "res"))
        manifest = os.path.join(out, "AndroidManifest.xml")
        if os.path.isdir(os.path.join(out, "res")) and os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m:
                packages.append((m.group(1), os.path.join(out, "res")))
    return packages


def fix_res(res):
    """aapt v1 against API 29 rejects a few constructs of newer AARs."""
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = text
        # API 31's lStar is unknown to the API 29 framework.
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
        new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", new)
        # A framework attribute may not be given a format again.
        new = re.sub(r'(<attr\b[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r"\1", new)
        new = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")', r"\1\2", new)
        # aapt v1 knows ids only as items.
        new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    # A layout may name an id that a later view declares.
    for path in glob.glob(os.path.join(res, "layout*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        if '"@id/' in text:
            open(path, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))


def aapt(packages):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted({p for p, _ in packages if p != APP_PACKAGE} | set(alias_packages()))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(T, "app.ap_"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for _, res in packages:
        cmd += ["-S", res]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    cmd += ["--extra-packages", ":".join(extra)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    core_r = os.path.join(gen, "androidx/core/R.java")
    if os.path.exists(core_r):
        text = open(core_r, encoding="utf-8").read()
        if "ColorStateListItem_android_lStar" not in text:
            text = re.sub(r"(public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);)",
                          r"\1 public static \2int ColorStateListItem_android_lStar = \3;", text)
            open(core_r, "w", encoding="utf-8").write(text)
    build_config(gen)
    config = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, os.path.join(T, "app.ap_"), APP_PACKAGE))
    return gen


def build_config(gen):
    """The BuildConfig that Android's Gradle build would write, from the manifest (a debug build)."""
    text = open(MANIFEST, encoding="utf-8").read()
    code = re.search(r'android:versionCode="(\d+)"', text).group(1)
    name = re.search(r'android:versionName="([^"]+)"', text).group(1)
    path = os.path.join(gen, *APP_PACKAGE.split("."), "BuildConfig.java")
    with open(path, "w") as f:
        f.write("package %s;\n\npublic final class BuildConfig {\n"
                "  public static final boolean DEBUG = true;\n"
                "  public static final String APPLICATION_ID = \"%s\";\n"
                "  public static final String BUILD_TYPE = \"debug\";\n"
                "  public static final int VERSION_CODE = %s;\n"
                "  public static final String VERSION_NAME = \"%s\";\n}\n" % (APP_PACKAGE, APP_PACKAGE, code, name))


def alias_packages():
    """Packages whose code names the app's resources through an R of their own (build/r-packages.txt)."""
    path = os.path.join(ROOT, "build", "r-packages.txt")
    if not os.path.exists(path):
        return []
    return [l.strip() for l in open(path) if l.strip() and not l.startswith("#")]


def left_out():
    path = os.path.join(ROOT, "build", "left-out.txt")
    return {l.strip() for l in open(path) if l.strip() and not l.startswith("#")} if os.path.exists(path) else set()


def lay_sources(gen):
    shutil.rmtree(SRC, ignore_errors=True)
    skip = left_out()
    for base in ("src/main/java", "stubs"):
        top = os.path.join(ROOT, base)
        for d, _, files in os.walk(top):
            for name in files:
                if not name.endswith((".java", ".kt")):
                    continue
                full = os.path.join(d, name)
                rel = os.path.relpath(full, top)
                if rel in skip:
                    continue
                dest = os.path.join(SRC, base.split("/")[0], rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(full, dest)
    shutil.copytree(gen, os.path.join(SRC, "r"))


def main():
    os.makedirs(CLASSES, exist_ok=True)
    packages = unpack_aars()
    lay_sources(aapt(packages))


if __name__ == "__main__":
    main()
