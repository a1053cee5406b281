// Stand-in for Sceneform (com.google.ar.sceneform, not served): the Quaternion math, written from the app's callers.
package com.google.ar.sceneform.math;

/**
 * Quaternion rotation math for the scene stub: x, y and z are the vector part and w the scalar,
 * with the identity as default. The stub's Node uses it to compose parent and local rotations and
 * to turn local offsets into world positions and back.
 */
public class Quaternion {
    public float x;
    public float y;
    public float z;
    public float w = 1f;

    public Quaternion() {
    }

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /** A rotation of {@code degrees} about {@code axis}. */
    public static Quaternion axisAngle(Vector3 axis, float degrees) {
        Vector3 a = axis.normalized();
        double half = Math.toRadians(degrees) / 2;
        float s = (float) Math.sin(half);
        return new Quaternion(a.x * s, a.y * s, a.z * s, (float) Math.cos(half));
    }

    /**
     * The rotation that turns a node's forward (-Z) onto {@code forwardInWorld} and its up (+Y) as
     * near {@code desiredUpInWorld} as allowed.
     */
    public static Quaternion lookRotation(Vector3 forwardInWorld, Vector3 desiredUpInWorld) {
        Vector3 back = forwardInWorld.normalized().scaled(-1f);
        Vector3 right = Vector3.cross(desiredUpInWorld, back).normalized();
        Vector3 up = Vector3.cross(back, right);
        // Rotation matrix columns: right, up, back.
        float m00 = right.x, m01 = up.x, m02 = back.x;
        float m10 = right.y, m11 = up.y, m12 = back.y;
        float m20 = right.z, m21 = up.z, m22 = back.z;
        float trace = m00 + m11 + m22;
        Quaternion q = new Quaternion();
        if (trace > 0) {
            float s = (float) Math.sqrt(trace + 1f) * 2f;
            q.w = 0.25f * s; q.x = (m21 - m12) / s; q.y = (m02 - m20) / s; q.z = (m10 - m01) / s;
        } else if (m00 > m11 && m00 > m22) {
            float s = (float) Math.sqrt(1f + m00 - m11 - m22) * 2f;
            q.w = (m21 - m12) / s; q.x = 0.25f * s; q.y = (m01 + m10) / s; q.z = (m02 + m20) / s;
        } else if (m11 > m22) {
            float s = (float) Math.sqrt(1f + m11 - m00 - m22) * 2f;
            q.w = (m02 - m20) / s; q.x = (m01 + m10) / s; q.y = 0.25f * s; q.z = (m12 + m21) / s;
        } else {
            float s = (float) Math.sqrt(1f + m22 - m00 - m11) * 2f;
            q.w = (m10 - m01) / s; q.x = (m02 + m20) / s; q.y = (m12 + m21) / s; q.z = 0.25f * s;
        }
        return q;
    }

    /** The Hamilton product lhs * rhs: rhs is applied first. */
    public static Quaternion multiply(Quaternion lhs, Quaternion rhs) {
        return new Quaternion(
                lhs.w * rhs.x + lhs.x * rhs.w + lhs.y * rhs.z - lhs.z * rhs.y,
                lhs.w * rhs.y - lhs.x * rhs.z + lhs.y * rhs.w + lhs.z * rhs.x,
                lhs.w * rhs.z + lhs.x * rhs.y - lhs.y * rhs.x + lhs.z * rhs.w,
                lhs.w * rhs.w - lhs.x * rhs.x - lhs.y * rhs.y - lhs.z * rhs.z);
    }

    public Quaternion inverted() {
        float n = x * x + y * y + z * z + w * w;
        return new Quaternion(-x / n, -y / n, -z / n, w / n);
    }

    public static Vector3 rotateVector(Quaternion q, Vector3 v) {
        Vector3 u = new Vector3(q.x, q.y, q.z);
        Vector3 t = Vector3.cross(u, v).scaled(2f);
        return Vector3.add(Vector3.add(v, t.scaled(q.w)), Vector3.cross(u, t));
    }
}
