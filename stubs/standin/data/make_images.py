#!/usr/bin/env python3
"""Writes the stand-in server's placeholder photosets (run once from this folder; the PNGs are kept).

Frames: 300x400, an opaque border with transparent holes (frame_01: one hole 30,30,240,340;
frame_02: 30,30,240,160 and 30,210,240,160), each with a half-size thumb_. Stickers: one solid shape
on transparency, 96x96, each with a 48x48 thumb_; the two sticker sets differ in colour.
"""
import os
import struct
import zlib


def write_png(path, width, height, pixel):
    """pixel(x, y) -> (r, g, b, a); an 8-bit RGBA PNG."""
    rows = b"".join(b"\x00" + bytes(c for x in range(width) for c in pixel(x, y)) for y in range(height))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))

    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n")
        f.write(chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0)))
        f.write(chunk(b"IDAT", zlib.compress(rows, 9)))
        f.write(chunk(b"IEND", b""))


def frame(colour, holes, scale):
    def pixel(x, y):
        x, y = x * scale, y * scale
        inside = any(hx <= x < hx + w and hy <= y < hy + h for hx, hy, w, h in holes)
        return (0, 0, 0, 0) if inside else colour + (255,)
    return pixel


def shape(kind, colour, size):
    def pixel(x, y):
        u, v = (x + 0.5) / size * 2 - 1, (y + 0.5) / size * 2 - 1  # -1..1
        inside = {"circle": u * u + v * v <= 0.8,
                  "diamond": abs(u) + abs(v) <= 0.9,
                  "triangle": v <= 0.8 and abs(u) <= (v + 0.8) / 1.6 * 0.9}[kind]
        return colour + (255,) if inside else (0, 0, 0, 0)
    return pixel


def main():
    base = os.path.join(os.path.dirname(os.path.abspath(__file__)), "photosets")
    frames = os.path.join(base, "72157711000000001")
    os.makedirs(frames, exist_ok=True)
    for number, colour, holes in (("01", (46, 125, 122), [(30, 30, 240, 340)]),
                                  ("02", (123, 63, 160), [(30, 30, 240, 160), (30, 210, 240, 160)])):
        write_png(os.path.join(frames, "frame_%s.png" % number), 300, 400, frame(colour, holes, 1))
        write_png(os.path.join(frames, "thumb_%s.png" % number), 150, 200, frame(colour, holes, 2))
    for set_id, colours in (("72157711000000101", [(229, 57, 53), (251, 140, 0), (30, 136, 229)]),
                            ("72157711000000102", [(67, 160, 71), (216, 27, 96), (253, 216, 53)])):
        folder = os.path.join(base, set_id)
        os.makedirs(folder, exist_ok=True)
        for number, kind, colour in zip(("01", "02", "03"), ("circle", "diamond", "triangle"), colours):
            write_png(os.path.join(folder, "sticker_%s.png" % number), 96, 96, shape(kind, colour, 96))
            write_png(os.path.join(folder, "thumb_%s.png" % number), 48, 48, shape(kind, colour, 48))


if __name__ == "__main__":
    main()
