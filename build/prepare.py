#!/usr/bin/env python3
"""Runs in generate-sources: stages the files named in sources.list, fills the AAR class jars that
android-maven-plugin puts on the class path, links the resources with Debian's aapt2 and writes R
for the app and for each library package, and the Robolectric test config."""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.abspath(sys.argv[2])
sources_list = os.path.abspath(sys.argv[3])
java_home = sys.argv[4]
java_src = os.path.join(base, "src/main/java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def stage():
    """Links the listed files under target/staged-src: lines are globs or folders, '!' excludes."""
    files = set()
    every = [os.path.relpath(p, java_src) for p in glob.glob(java_src + "/**/*.*", recursive=True)]
    for raw in open(sources_list):
        line = raw.split("#", 1)[0].strip()
        if not line:
            continue
        drop = line.startswith("!")
        pattern = line.lstrip("!").strip().rstrip("/")
        hits = {f for f in every if fnmatch.fnmatchcase(f, pattern) or f.startswith(pattern + "/")}
        files = files - hits if drop else files | hits
    out = os.path.join(target, "staged-src")
    shutil.rmtree(out, ignore_errors=True)
    for f in files:
        if not (f.endswith(".java") or f.endswith(".kt")):
            continue
        dest = os.path.join(out, f)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.join(java_src, f), dest)
    stubs = os.path.join(base, "stubs", "lib")
    for path in glob.glob(stubs + "/**/*.*", recursive=True):
        if path.endswith((".java", ".kt")):
            dest = os.path.join(out, "stubs", os.path.relpath(path, stubs))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
    os.makedirs(out, exist_ok=True)
    print(f"staged {len(files)} files")


def initials(group):
    return "".join(part[0] for part in group.split("."))


def unpack_aars():
    """Returns [(package, res dir, R.txt)] of every AAR, after filling unpacked-libs/*/classes.jar."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(target, "aars", "**", "*.aar"), recursive=True)):
        rel = os.path.relpath(aar, os.path.join(target, "aars")).split(os.sep)
        group, artifact, version = ".".join(rel[:-3]), rel[-3], rel[-2]
        dest = os.path.join(target, "unpacked-libs", f"{initials(group)}_{artifact}_{version}")
        if not os.path.exists(os.path.join(dest, ".done")):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            with zipfile.ZipFile(aar) as z:
                for name in z.namelist():
                    if name in ("classes.jar", "AndroidManifest.xml", "R.txt") or name.startswith("res/"):
                        z.extract(name, dest)
            if not os.path.exists(os.path.join(dest, "classes.jar")):
                zipfile.ZipFile(os.path.join(dest, "classes.jar"), "w").close()
            open(os.path.join(dest, ".done"), "w").close()
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libs.append((package, os.path.join(dest, "res"), os.path.join(dest, "R.txt"), dest))
    return libs


def aapt(*args):
    subprocess.run(["aapt2", *args], check=True)


def link(libs):
    res_out = os.path.join(target, "res-compiled")
    os.makedirs(res_out, exist_ok=True)
    overlays = []
    for package, res, _, dest in libs:
        flat = os.path.join(dest, "res.zip")
        if os.path.isdir(res) and os.listdir(res):
            if not os.path.exists(flat):
                aapt("compile", "--dir", res, "-o", flat)
            overlays.append(flat)
    app_flat = os.path.join(res_out, "app.zip")
    if os.path.exists(app_flat):
        os.remove(app_flat)
    aapt("compile", "--dir", os.path.join(base, "src/main/res"), "-o", app_flat)
    overlays.append(app_flat)
    r_dir = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    args = ["link", "-I", FRAMEWORK, "--manifest", os.path.join(base, "src/main/AndroidManifest.xml"),
            "-o", os.path.join(target, "resources.ap_"), "--java", r_dir, "--auto-add-overlay",
            "--warn-manifest-validation",
            "--output-text-symbols", os.path.join(target, "R.txt")]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        args += ["-A", assets]
    for flat in overlays:
        args += ["-R", flat]
    aapt(*args)
    return r_dir


def library_r(libs, r_dir):
    """Writes each library package's own R, with the final ids from the app's R.txt."""
    ids = {}
    for line in open(os.path.join(target, "R.txt")):
        kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
        ids[(rtype, name)] = (kind, value)
    done = {"com.garlato.snipbackai"}
    for package, _, rtxt, _ in libs:
        if package in done or not os.path.exists(rtxt):
            continue
        done.add(package)
        types = {}
        for line in open(rtxt):
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in ids:
                types.setdefault(parts[1], set()).add(parts[2])
        body = [f"package {package};", "public final class R {"]
        for rtype in sorted(types):
            body.append(f"  public static final class {rtype} {{")
            for name in sorted(types[rtype]):
                kind, value = ids[(rtype, name)]
                body.append(f"    public static final {kind} {name} = {value};")
            body.append("  }")
        body.append("}")
        path = os.path.join(r_dir, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write("\n".join(body) + "\n")


def test_config():
    out = os.path.join(target, "test-config", "com", "android", "tools")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={base}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={target}/resources.ap_\n"
                f"android_merged_assets={base}/src/main/assets\n"
                "android_custom_package=com.garlato.snipbackai\n")


def native():
    """Builds the host stand-ins of the app's missing native libraries (stubs/native/NAME.c) as libNAME.so."""
    out = os.path.join(target, "native")
    os.makedirs(out, exist_ok=True)
    include = os.path.join(java_home, "include")
    for c in glob.glob(os.path.join(base, "stubs", "native", "*.c")):
        name = os.path.splitext(os.path.basename(c))[0]
        subprocess.run(["gcc", "-shared", "-fPIC", "-I", include, "-I", os.path.join(include, "linux"),
                        "-o", os.path.join(out, f"lib{name}.so"), c], check=True)


stage()
native()
libs = unpack_aars()
r_dir = link(libs)
library_r(libs, r_dir)
test_config()
