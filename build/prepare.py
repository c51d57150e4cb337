#!/usr/bin/env python3
"""Build step before compiling (run by Maven at generate-sources; argument: "true" to compile everything).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars, and puts their classes.jar and libs/*.jar
   contents into target/classes (the class path of both compilers and of the tests).
2. Copies each AAR's res with the rewrites that Debian's aapt 1 needs, merges the assets, pins the ids of
   src/main/java/dorvovia/app1111/R.java (public.xml, for every resource that exists; not attr and anim, which
   aapt 1 can't place there), and links everything with aapt into target/resources.ap_ and the R classes in
   target/generated-sources/r, which it compiles into target/classes. Skipped when none of its inputs changed.
3. Lays out target/app-src: links to every source under src/main/java but those that build/excluded-sources.txt
   names (the sources that don't compile yet) and the hand-kept R copies that aapt's R replaces.
4. Makes what points the app at the backend stand-in (stubs/server): target/stubs/hosts (every host name of
   stubs/server/hosts.txt at a loopback address of this checkout's own, for -Djdk.net.hosts.file) and, with keytool, the stand-in's key store
   target/stubs/server.jks (one certificate naming every host) and the trust store target/stubs/trust.jks that
   holds that certificate (for -Djavax.net.ssl.trustStore). Password "changeit". Skipped when the list is unchanged.
   Also compiles the native-key stand-in stubs/native/talentjni.c with gcc into target/stubs/native/libtalentjni.so.
"""
import fnmatch, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
COMPILE_ALL = len(sys.argv) > 1 and sys.argv[1] == "true"
# hand-kept copies of generated R classes: aapt's R is the one that is built
R_COPIES = ["dorvovia/app1111/R.java", "dorvovia/app1111/core_lib/R.java", "ru/noties/jlatexmath/android/R.java"]
OWN_R_PACKAGES = ["com.lorderel.CustomLib", "dorvovia.app1111.core_lib"]


def stamp_ok(name, key):
    path = os.path.join(T, "stamps", name)
    return os.path.exists(path) and open(path).read() == key


def stamp_set(name, key):
    os.makedirs(os.path.join(T, "stamps"), exist_ok=True)
    open(os.path.join(T, "stamps", name), "w").write(key)


def tree_key(*dirs):
    h = hashlib.sha1()
    for d in dirs:
        if os.path.isfile(d):
            h.update(d.encode() + open(d, "rb").read())
            continue
        for base, subdirs, files in os.walk(d):
            subdirs.sort()
            for f in sorted(files):
                p = os.path.join(base, f)
                st = os.stat(p)
                h.update(f"{p}:{st.st_size}:{st.st_mtime_ns}".encode())
    return h.hexdigest()


def unpack_aars():
    aars = sorted(f for f in os.listdir(os.path.join(T, "aars")) if f.endswith(".aar"))
    out = os.path.join(T, "aar")
    classes = os.path.join(T, "classes")
    key = "\n".join(aars)
    if stamp_ok("aars", key) and os.path.isdir(classes):
        return [os.path.join(out, a[:-4]) for a in aars]
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    for a in aars:
        d = os.path.join(out, a[:-4])
        with zipfile.ZipFile(os.path.join(T, "aars", a)) as z:
            z.extractall(d)
        jars = [os.path.join(d, "classes.jar")]
        libs = os.path.join(d, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for j in jars:
            if not os.path.exists(j):
                continue
            with zipfile.ZipFile(j) as z:
                for n in z.namelist():
                    if n.endswith("/") or n == "META-INF/MANIFEST.MF" or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA)$", n):
                        continue
                    z.extract(n, classes)
    stamp_set("aars", key)
    return [os.path.join(out, a[:-4]) for a in aars]


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
QUALIFIER_V = re.compile(r"-v(\d+)$")


def rewrite_values(text, macros):
    text = MACRO.sub("", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([\d.]+%)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for am in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)|[^<]+|<!--.*?-->|<[^>]*>', body, re.S):
            s = am.group(0)
            nm = re.match(r'<attr\b[^>]*?\sname="([^"]+)"', s)
            if nm:
                name = nm.group(1)
                if name == "android:lStar":
                    s, name = '<attr name="android_lStar" format="float"/>', "android_lStar"
                elif name.startswith("android:"):
                    s = re.sub(r'\s+format="[^"]*"', "", s)
                if name in seen:
                    continue
                seen.add(name)
            out.append(s)
        return m.group(1) + "".join(out) + m.group(3)

    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    text = re.sub(r'<item\s+name="android:lStar"\s*>[^<]*</item>', "", text)
    return text


def copy_lib_res(aar_dirs):
    """Copies each AAR's res with aapt 1's rewrites; returns (res dirs, packages)."""
    out_root = os.path.join(T, "aar-res")
    dirs, packages, macros = [], [], {}
    for d in aar_dirs:
        res = os.path.join(d, "res")
        for base, _, files in os.walk(res) if os.path.isdir(res) else ():
            for f in files:
                if f.endswith(".xml") and os.path.basename(base).startswith("values"):
                    for m in MACRO.finditer(open(os.path.join(base, f), encoding="utf-8").read()):
                        macros[m.group(1)] = m.group(2).strip()
    used_ids = set()
    for d in aar_dirs:
        man = os.path.join(d, "AndroidManifest.xml")
        if os.path.exists(man):
            m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        res = os.path.join(d, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        target = os.path.join(out_root, os.path.basename(d))
        for sub in sorted(os.listdir(res)):
            v = QUALIFIER_V.search(sub)
            if v and int(v.group(1)) >= 30:
                continue
            for f in sorted(os.listdir(os.path.join(res, sub))):
                src = os.path.join(res, sub, f)
                dst = os.path.join(target, sub, f)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if f.endswith(".xml"):
                    text = open(src, encoding="utf-8").read()
                    if sub.startswith("values"):
                        text = rewrite_values(text, macros)
                    else:
                        text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
                        text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                    used_ids.update(re.findall(r'"@id/([\w.]+)"', text))
                    open(dst, "w", encoding="utf-8").write(text)
                else:
                    shutil.copyfile(src, dst)
        dirs.append(target)
    # aapt 1 takes no forward reference either: declare every @id that a library file uses
    missing = sorted(used_ids)
    if missing:
        ids_dir = os.path.join(out_root, "_ids", "values")
        os.makedirs(ids_dir, exist_ok=True)
        with open(os.path.join(ids_dir, "ids.xml"), "w") as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            f.writelines(f'  <item type="id" name="{i}"/>\n' for i in missing)
            f.write("</resources>\n")
        dirs.append(os.path.dirname(ids_dir))
    return dirs, packages


def existing_resources(res_dirs):
    """(type, name as R spells it) -> name as defined, of every resource in these res dirs."""
    found = {}
    for res in res_dirs:
        for sub in os.listdir(res):
            kind = sub.split("-")[0]
            for f in os.listdir(os.path.join(res, sub)):
                p = os.path.join(res, sub, f)
                if kind != "values":
                    found[(kind, f.split(".")[0])] = f.split(".")[0]
                if f.endswith(".xml"):
                    text = open(p, encoding="utf-8").read()
                    found.update((("id", i), i) for i in re.findall(r'@\+id/([\w.]+)', text))
                    if kind != "values":
                        continue
                    for tag, attrs in re.findall(r"<([\w-]+)((?:\s+[\w:]+=\"[^\"]*\")*)\s*/?>", text):
                        name = re.search(r'\bname="([^"]+)"', attrs)
                        if not name:
                            continue
                        t = re.search(r'\btype="([^"]+)"', attrs)
                        kind2 = {"item": t.group(1) if t else None, "string-array": "array",
                                 "integer-array": "array", "array": "array", "declare-styleable": None,
                                 "attr": "attr", "enum": None, "flag": None, "public": None,
                                 "plurals": "plurals", "eat-comment": None}.get(tag, tag)
                        if kind2:
                            found[(kind2, name.group(1).replace(".", "_"))] = name.group(1)
    return found


def public_xml(res_dirs):
    """Pins the ids that the hand-kept R.java gives, for the resources that exist."""
    exists = existing_resources(res_dirs)
    text = open(os.path.join(SRC, "dorvovia/app1111/R.java"), encoding="utf-8").read()
    pins, kind = [], None
    for line in text.splitlines():
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
        if m and kind not in ("attr", "anim", "styleable") and (kind, m.group(1)) in exists:
            pins.append((kind, exists[(kind, m.group(1))], int(m.group(2), 0)))
    out = os.path.join(T, "public-res", "values")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "public.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.writelines(f'  <public type="{k}" name="{n}" id="0x{i:08x}"/>\n' for k, n, i in pins)
        f.write("</resources>\n")
    # aapt 1 takes an id that only a layout's @+id names for undefined here: declared once more
    with open(os.path.join(out, "ids.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        f.writelines(f'  <item type="id" name="{n}"/>\n' for k, n, _ in pins if k == "id")
        f.write("</resources>\n")
    return os.path.dirname(out)


def link_resources(aar_dirs):
    gen = os.path.join(T, "generated-sources", "r")
    own_assets = os.path.join(ROOT, "src", "main", "assets")
    key = tree_key(RES, MANIFEST, os.path.join(SRC, "dorvovia/app1111/R.java"), os.path.abspath(__file__),
                   *([own_assets] if os.path.isdir(own_assets) else [])) + "\n".join(aar_dirs)
    r_class = os.path.join(T, "classes", "dorvovia", "app1111", "R.class")
    if stamp_ok("aapt", key) and os.path.exists(os.path.join(T, "resources.ap_")) and os.path.exists(r_class):
        return
    shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    lib_dirs, packages = copy_lib_res(aar_dirs)
    res_dirs = [RES] if os.path.isdir(RES) else []
    pub = public_xml(res_dirs + lib_dirs)
    assets = os.path.join(T, "merged-assets")
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for a in [os.path.join(d, "assets") for d in aar_dirs] + [own_assets]:
        if os.path.isdir(a):
            shutil.copytree(a, assets, dirs_exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "--no-crunch",
           "-M", MANIFEST, "-I", FRAMEWORK, "-S", pub]
    for d in res_dirs + lib_dirs:
        cmd += ["-S", d]
    cmd += ["-A", assets, "--extra-packages", ":".join(packages + OWN_R_PACKAGES), "-J", gen,
            "-F", os.path.join(T, "resources.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    # the R classes (about 140 copies of the whole id table) are compiled here once, in a process
    # of their own, rather than by the compilers of every build: both then read them as classes
    javac = os.path.join(os.environ["JAVA_HOME"], "bin", "javac") if os.environ.get("JAVA_HOME") else "javac"
    sources = sorted(os.path.join(b, f) for b, _, fs in os.walk(gen) for f in fs if f.endswith(".java"))
    # each R class stands alone: they are compiled in batches, so the heap need not hold them all
    for i in range(0, len(sources), 25):
        r = subprocess.run([javac, "-J-Xmx2g", "-nowarn", "-encoding", "UTF-8", "--release", "17",
                            "-d", os.path.join(T, "classes")] + sources[i:i + 25], capture_output=True, text=True)
        if r.returncode != 0:
            sys.stderr.write(r.stdout + r.stderr)
            sys.exit("javac failed on the R classes")
    # javac inlines the ids (final, for the switch statements) into the classes that use them, and
    # its incremental check doesn't see the R classes change: a new R makes it compile everything
    shutil.rmtree(os.path.join(T, "maven-status"), ignore_errors=True)
    stamp_set("aapt", key)


def excluded_patterns():
    if COMPILE_ALL:
        return []
    path = os.path.join(ROOT, "build", "excluded-sources.txt")
    out = []
    for line in open(path, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            out.append(line)
    return out


def excluded(rel, patterns):
    for p in patterns:
        if p.endswith("/") and rel.startswith(p):
            return True
        if rel.count("/") == p.count("/") and fnmatch.fnmatchcase(rel, p):  # * stays within a folder
            return True
    return False


def lay_out_sources():
    out = os.path.join(T, "app-src")
    shutil.rmtree(out, ignore_errors=True)
    patterns = excluded_patterns()
    kept = 0
    for base, _, files in os.walk(SRC):
        for f in files:
            p = os.path.join(base, f)
            rel = os.path.relpath(p, SRC)
            if rel in R_COPIES or excluded(rel, patterns):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(p, dst)
            kept += 1
    print(f"prepare: {kept} sources in the build" + (" (everything)" if COMPILE_ALL else ""))


def stub_server_settings():
    hosts = []
    for line in open(os.path.join(ROOT, "stubs", "server", "hosts.txt"), encoding="utf-8"):
        hosts += line.split("#", 1)[0].split()
    out = os.path.join(T, "stubs")
    # a loopback address of this checkout's own, so that checkouts testing side by side don't share a stand-in
    h = hashlib.sha1(ROOT.encode()).digest()
    address = "127.%d.%d.%d" % tuple(1 + b % 254 for b in h[:3])
    key = address + " " + " ".join(hosts)
    if stamp_ok("stubs", key) and os.path.exists(os.path.join(out, "trust.jks")):
        return
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    with open(os.path.join(out, "hosts"), "w") as f:
        f.write(address + " " + " ".join(hosts) + "\n")
    server, trust, cert = (os.path.join(out, n) for n in ("server.jks", "trust.jks", "server.cer"))
    common = ["-storepass", "changeit", "-noprompt"]
    for cmd in (["-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                 "-dname", "CN=backend stand-in", "-ext", "SAN=" + ",".join("dns:" + h for h in hosts),
                 "-keypass", "changeit", "-keystore", server, "-storetype", "JKS"],
                ["-exportcert", "-alias", "stub", "-keystore", server, "-file", cert],
                ["-importcert", "-alias", "stub", "-file", cert, "-keystore", trust, "-storetype", "JKS"]):
        r = subprocess.run(["keytool"] + cmd + common, capture_output=True, text=True)
        if r.returncode != 0:
            sys.stderr.write(r.stdout + r.stderr)
            sys.exit("keytool failed")
    stamp_set("stubs", key)


def native_stand_in():
    src = os.path.join(ROOT, "stubs", "native", "talentjni.c")
    out = os.path.join(T, "stubs", "native", "libtalentjni.so")
    if os.path.exists(out) and os.path.getmtime(out) >= os.path.getmtime(src):
        return
    java_home = os.environ.get("JAVA_HOME") or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    inc = os.path.join(java_home, "include")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    r = subprocess.run(["gcc", "-shared", "-fPIC", "-O2", "-I" + inc, "-I" + os.path.join(inc, "linux"), "-o", out, src],
                       capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("gcc failed on stubs/native/talentjni.c")


if __name__ == "__main__":
    stub_server_settings()
    native_stand_in()
    aar_dirs = unpack_aars()
    link_resources(aar_dirs)
    lay_out_sources()
