// Stand-in for the consent SDK's listener for a loaded consent form.
package s3;

public interface c_2 {
    void b(s2.j_2 form);
}
