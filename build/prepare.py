#!/usr/bin/env python3
"""Build steps run by Maven (pom.xml, app.pom.xml).

1. `prepare.py unpack` (the parent project, initialize) unpacks the AARs that
   maven-dependency-plugin copied to target/aar-files into target/aar/NAME/ (classes.jar, res/,
   assets/, R.txt, AndroidManifest.xml).
`prepare.py` (the app, generate-sources) does the rest:
2. The gate: copies src/main/java to target/app/gated, less the files that gate.txt names, and
   the stand-ins in stubs/ beside them.
3. Links src/main/res and the AARs' resources with Debian's aapt against the Android framework
   resources into target/app/resources.ap_, and writes the R classes to
   target/app/generated-sources/r: the full table for the app package and every other R package that the compiled code imports,
   and each AAR's own R (the names in its R.txt) with the app's final values.
4. Writes com/android/tools/test_config.properties, which Robolectric's binary resource mode reads.
"""
import os
import re
import xml.etree.ElementTree as ET
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
STUBS = os.path.join(ROOT, "stubs")
AAR_FILES = os.path.join(ROOT, "target", "aar-files")
AAR = os.path.join(ROOT, "target", "aar")
TARGET = os.path.join(ROOT, "target", "app")
GATED = os.path.join(TARGET, "gated")
AAR_RES = os.path.join(TARGET, "aar-res")
R_OUT = os.path.join(TARGET, "generated-sources", "r")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
APP_ASSETS = os.path.join(ROOT, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APK = os.path.join(TARGET, "resources.ap_")


def unpack_aars():
    wanted = ("classes.jar", "R.txt", "AndroidManifest.xml")
    for f in sorted(os.listdir(AAR_FILES)):
        if not f.endswith(".aar"):
            continue
        out = os.path.join(AAR, f[:-4])
        stamp = os.path.join(out, ".unpacked")
        src = os.path.join(AAR_FILES, f)
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(src):
            continue
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        with zipfile.ZipFile(src) as z:
            for n in z.namelist():
                if n in wanted or n.startswith(("res/", "assets/", "libs/")):
                    z.extract(n, out)
        open(stamp, "w").close()


def sanitize_aar_res(names):
    """aapt 1 reads what aapt 2 writes into AARs once a few things are rewritten: folders for
    Android 11 and later are left out (the framework here is Android 10), top-level <id>
    becomes <item type="id">, <macro> values are put in where @macro/ names them, an attribute
    that an earlier library defines already becomes a plain reference, a percent <dimen> becomes
    a fraction item, and framework attributes newer than Android 10 are left out."""
    trees = []
    macros = {}
    for name in names:
        res = os.path.join(AAR, name, "res")
        if not os.path.isdir(res):
            continue
        for d in sorted(os.listdir(res)):
            api = re.search(r"-v(\d+)$", d)
            if api and int(api.group(1)) > 29:
                continue
            for f in sorted(os.listdir(os.path.join(res, d))):
                path = os.path.join(res, d, f)
                if d.startswith("values") and f.endswith(".xml"):
                    tree = ET.parse(path)
                    for el in list(tree.getroot()):
                        if el.tag == "macro":
                            macros[el.get("name")] = el.text or ""
                            tree.getroot().remove(el)
                    trees.append((name, d, f, tree))
                else:
                    trees.append((name, d, f, path))
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    framework = set(re.findall(r"spec resource 0x0101\w+ android:attr/(\w+)", dump))
    defined = set()
    order = {n: i for i, n in enumerate(reversed(names))}
    trees.sort(key=lambda t: order[t[0]])

    def attr_def(el, top):
        """False: leave the element out."""
        n = el.get("name")
        if n.startswith("android:"):
            el.attrib.pop("format", None)
            return n[8:] in framework
        if el.get("format") is not None or len(el):
            if n in defined:
                if top:
                    return False
                el.attrib.pop("format", None)
                for c in list(el):
                    el.remove(c)
            else:
                defined.add(n)
        return True

    def macro_sub(text):
        for _ in range(5):
            new = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if new == text:
                break
            text = new
        return text

    shutil.rmtree(AAR_RES, ignore_errors=True)
    dirs = []
    for name, d, f, item in trees:
        out = os.path.join(AAR_RES, name, d, f)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if os.path.join(AAR_RES, name) not in dirs:
            dirs.append(os.path.join(AAR_RES, name))
        if isinstance(item, str):
            if f.endswith(".xml"):
                with open(item, encoding="utf-8") as fh:
                    text = fh.read()
                text = re.sub(r'\s(?:android):(\w+)="[^"]*"',
                              lambda m: m.group(0) if m.group(1) in framework else "", text)
                text = text.replace('"@id/', '"@+id/')
                with open(out, "w", encoding="utf-8") as fh:
                    fh.write(macro_sub(text))
            else:
                shutil.copyfile(item, out)
            continue
        root = item.getroot()
        for el in list(root):
            if el.tag == "id":
                el.tag = "item"
                el.set("type", "id")
            elif el.tag == "dimen" and (el.text or "").strip().endswith("%"):
                el.tag = "item"
                el.set("type", "dimen")
                el.set("format", "fraction")
            elif el.tag == "attr":
                if not attr_def(el, True):
                    root.remove(el)
            elif el.tag == "declare-styleable":
                seen = set()
                for a in list(el):
                    if a.tag == "attr" and (a.get("name") in seen or not attr_def(a, False)):
                        el.remove(a)
                    seen.add(a.get("name"))
            elif el.tag == "style":
                for a in list(el):
                    n = a.get("name", "")
                    if n.startswith("android:") and n[8:] not in framework:
                        el.remove(a)
            for sub in el.iter():
                if sub.text and "@macro/" in sub.text:
                    sub.text = macro_sub(sub.text)
        item.write(out, encoding="utf-8", xml_declaration=True)
    return dirs


def read_gate():
    gate = set()
    with open(os.path.join(ROOT, "gate.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                gate.add(os.path.normpath(line))
    return gate


def sync_gated():
    """Copies src/main/java less the gate, and the stand-ins in stubs/, to target/app/gated."""
    gate = read_gate()
    keep = set()
    for top, d, files in ((t, d, fs) for t in (SRC, STUBS) for d, _, fs in os.walk(t)):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), ROOT)
            if rel in gate:
                continue
            src = os.path.join(d, f)
            dst = os.path.join(GATED, os.path.relpath(src, top))
            keep.add(dst)
            st = os.stat(src)
            if os.path.exists(dst):
                dt = os.stat(dst)
                if dt.st_size == st.st_size and dt.st_mtime == st.st_mtime:
                    continue
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
    for d, _, files in os.walk(GATED, topdown=False):
        for f in files:
            p = os.path.join(d, f)
            if p not in keep:
                os.remove(p)
        if not os.listdir(d):
            os.rmdir(d)
    return keep


def r_packages(files):
    """The packages whose R class the compiled sources name."""
    pkgs = set()
    imp = re.compile(r"^import\s+([\w.]+)\.R(?:\.\w+)*\s*;?\s*$", re.M)
    qual = re.compile(r"(?<![\w.])((?:[a-z_]\w*\.)+)R\.(?:string|id|layout|drawable|color|dimen|style|styleable|attr|raw|plurals|menu|array|integer|bool|anim|animator|xml|font|mipmap|navigation|transition|fraction|interpolator)\b")
    pkgdecl = re.compile(r"^package\s+([\w.]+)", re.M)
    bare = re.compile(r"(?<![\w.])R\.\w+\.\w+")
    for p in files:
        if not p.endswith((".kt", ".java")):
            continue
        with open(p, encoding="utf-8", errors="replace") as f:
            text = f.read()
        pkgs.update(imp.findall(text))
        pkgs.update(q.rstrip(".") for q in qual.findall(text))
        if bare.search(text) and not re.search(r"^import\s+[\w.]+\.R\s*;?\s*$", text, re.M):
            m = pkgdecl.search(text)
            if m:
                pkgs.add(m.group(1))
    pkgs.discard("android")
    return pkgs


def manifest_package(path):
    with open(path, encoding="utf-8", errors="replace") as f:
        m = re.search(r'package="([^"]+)"', f.read())
    return m.group(1) if m else None


def read_symbols(path):
    """R.txt: {(type, name): (javatype, value)}"""
    table = {}
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_r(pkg, entries, out):
    by_type = {}
    for (typ, name), (jtype, value) in entries.items():
        by_type.setdefault(typ, []).append((name, jtype, value))
    lines = ["/* Written by build/prepare.py from the linked resource table. */",
             f"package {pkg};", "", "public final class R {"]
    for typ in sorted(by_type):
        lines.append(f"  public static final class {typ} {{")
        for name, jtype, value in sorted(by_type[typ]):
            lines.append(f"    public static final {jtype} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def styleable_owners(path):
    """R.txt lists each styleable's index fields after it: {field: styleable}."""
    owners, current = {}, None
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.split(" ", 3)
            if len(parts) == 4 and parts[1] == "styleable":
                if parts[0] == "int[]":
                    current = parts[2]
                else:
                    owners[parts[2]] = current
    return owners


def restore_framework_attrs(table, owners, lib_rtxts):
    """Puts back into each styleable the framework attributes newer than Android 10 that
    sanitize_aar_res left out, with the ids the libraries give them, so that library code that
    reads their index links; on an older framework they simply stay unset."""
    for rtxt in lib_rtxts:
        lib = read_symbols(rtxt)
        for name, base in styleable_owners(rtxt).items():
            if "_android_" not in name or ("styleable", name) in table or ("styleable", base) not in table:
                continue
            attr = int(lib[("styleable", base)][1].strip("{} ").split(",")[int(lib[("styleable", name)][1])], 16)
            ids = [int(v, 16) for v in table[("styleable", base)][1].strip("{} ").split(",") if v.strip()]
            pos = sorted(ids + [attr]).index(attr)
            for field, owner in owners.items():
                if owner == base and int(table[("styleable", field)][1]) >= pos:
                    table[("styleable", field)] = ("int", str(int(table[("styleable", field)][1]) + 1))
            ids.insert(pos, attr)
            table[("styleable", base)] = ("int[]", "{ " + ", ".join("0x%08x" % i for i in ids) + " }")
            table[("styleable", name)] = ("int", str(pos))
            owners[name] = base


def link_resources(aars, compiled):
    app_pkg = manifest_package(MANIFEST)
    res_dirs = [APP_RES] if os.path.isdir(APP_RES) else []
    lib_pkgs = {}
    res_dirs += sanitize_aar_res(aars)
    for name in aars:
        d = os.path.join(AAR, name)
        pkg = manifest_package(os.path.join(d, "AndroidManifest.xml"))
        if pkg and os.path.exists(os.path.join(d, "R.txt")):
            lib_pkgs[pkg] = os.path.join(d, "R.txt")
    assets = os.path.join(TARGET, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    for d in [APP_ASSETS] + [os.path.join(AAR, n, "assets") for n in aars]:
        if os.path.isdir(d):
            shutil.copytree(d, assets, dirs_exist_ok=True)
    os.makedirs(assets, exist_ok=True)
    symbols = os.path.join(TARGET, "r-symbols")
    shutil.rmtree(R_OUT, ignore_errors=True)
    os.makedirs(R_OUT)
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-F", APK, "-A", assets,
           "--output-text-symbols", symbols, "-J", os.path.join(TARGET, "aapt-r")]
    for d in res_dirs:
        cmd += ["-S", d]
    shutil.rmtree(os.path.join(TARGET, "aapt-r"), ignore_errors=True)
    os.makedirs(os.path.join(TARGET, "aapt-r"))
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    table = read_symbols(os.path.join(symbols, "R.txt"))
    restore_framework_attrs(table, styleable_owners(os.path.join(symbols, "R.txt")), sorted(lib_pkgs.values()))
    app_pkgs = (r_packages(compiled) | {app_pkg}) - set(lib_pkgs)
    for pkg in sorted(app_pkgs):
        write_r(pkg, table, R_OUT)
    for pkg, rtxt in lib_pkgs.items():
        names = read_symbols(rtxt)
        write_r(pkg, {k: table[k] for k in names if k in table}, R_OUT)
    cfg = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={APK}\n")
        f.write(f"android_merged_assets={assets}\n")
        f.write(f"android_custom_package={app_pkg}\n")


def main():
    if sys.argv[1:] == ["unpack"]:
        unpack_aars()
        return
    aars = sorted(n for n in os.listdir(AAR) if os.path.isdir(os.path.join(AAR, n)))
    compiled = sync_gated()
    # Classes left from files that are back in the gate must not satisfy this build's references.
    shutil.rmtree(os.path.join(TARGET, "classes"), ignore_errors=True)
    # javac's record of the classes it wrote last time: it deletes those before compiling, which
    # removes a class that Kotlin has just written when its source went from Java to Kotlin.
    shutil.rmtree(os.path.join(TARGET, "maven-status"), ignore_errors=True)
    link_resources(aars, compiled)


if __name__ == "__main__":
    main()
