/*
 * Mirrors a city index grouped by initial letter: one list of CityBean per letter, A to Z, each
 * with its own getter and setter. A letter never set stays null, so a caller building section rows
 * such as CityHeadBean headers and items must skip null lists rather than iterate them. CityBean
 * carries just a numeric id and a logogram string.
 */
package com.example.lenovo.weart.bean;

import java.util.List;

public class CityListBean {

    /**
     * Each letter's list keeps whatever order it was given; nothing here sorts or removes
     * duplicate cities.
     */
    private List<CityBean> A;
    private List<CityBean> B;
    private List<CityBean> C;
    private List<CityBean> D;
    private List<CityBean> E;
    private List<CityBean> F;
    private List<CityBean> G;
    private List<CityBean> H;
    private List<CityBean> I;
    private List<CityBean> J;
    private List<CityBean> K;
    private List<CityBean> L;
    private List<CityBean> M;
    private List<CityBean> N;
    private List<CityBean> O;
    private List<CityBean> P;
    private List<CityBean> Q;
    private List<CityBean> R;
    private List<CityBean> S;
    private List<CityBean> T;
    private List<CityBean> U;
    private List<CityBean> V;
    private List<CityBean> W;
    private List<CityBean> X;
    private List<CityBean> Y;
    private List<CityBean> Z;

    /**
     * Getters return the live list, so adding to the result changes this bean.
     */
    public List<CityBean> getA() {
        return A;
    }

    /**
     * Setters store the given list reference as is; passing null clears that letter.
     */
    public void setA(List<CityBean> a) {
        A = a;
    }

    public List<CityBean> getB() {
        return B;
    }

    public void setB(List<CityBean> b) {
        B = b;
    }

    public List<CityBean> getC() {
        return C;
    }

    public void setC(List<CityBean> c) {
        C = c;
    }

    public List<CityBean> getD() {
        return D;
    }

    public void setD(List<CityBean> d) {
        D = d;
    }

    public List<CityBean> getE() {
        return E;
    }

    public void setE(List<CityBean> e) {
        E = e;
    }

    public List<CityBean> getF() {
        return F;
    }

    public void setF(List<CityBean> f) {
        F = f;
    }

    public List<CityBean> getG() {
        return G;
    }

    public void setG(List<CityBean> g) {
        G = g;
    }

    public List<CityBean> getH() {
        return H;
    }

    public void setH(List<CityBean> h) {
        H = h;
    }

    public List<CityBean> getI() {
        return I;
    }

    public void setI(List<CityBean> i) {
        I = i;
    }

    public List<CityBean> getJ() {
        return J;
    }

    public void setJ(List<CityBean> j) {
        J = j;
    }

    public List<CityBean> getK() {
        return K;
    }

    public void setK(List<CityBean> k) {
        K = k;
    }

    public List<CityBean> getL() {
        return L;
    }

    public void setL(List<CityBean> l) {
        L = l;
    }

    public List<CityBean> getM() {
        return M;
    }

    public void setM(List<CityBean> m) {
        M = m;
    }

    public List<CityBean> getN() {
        return N;
    }

    public void setN(List<CityBean> n) {
        N = n;
    }

    public List<CityBean> getO() {
        return O;
    }

    public void setO(List<CityBean> o) {
        O = o;
    }

    public List<CityBean> getP() {
        return P;
    }

    public void setP(List<CityBean> p) {
        P = p;
    }

    public List<CityBean> getQ() {
        return Q;
    }

    public void setQ(List<CityBean> q) {
        Q = q;
    }

    public List<CityBean> getR() {
        return R;
    }

    public void setR(List<CityBean> r) {
        R = r;
    }

    public List<CityBean> getS() {
        return S;
    }

    public void setS(List<CityBean> s) {
        S = s;
    }

    public List<CityBean> getT() {
        return T;
    }

    public void setT(List<CityBean> t) {
        T = t;
    }

    public List<CityBean> getU() {
        return U;
    }

    public void setU(List<CityBean> u) {
        U = u;
    }

    public List<CityBean> getV() {
        return V;
    }

    public void setV(List<CityBean> v) {
        V = v;
    }

    public List<CityBean> getW() {
        return W;
    }

    public void setW(List<CityBean> w) {
        W = w;
    }

    public List<CityBean> getX() {
        return X;
    }

    public void setX(List<CityBean> x) {
        X = x;
    }

    public List<CityBean> getY() {
        return Y;
    }

    public void setY(List<CityBean> y) {
        Y = y;
    }

    /**
     * Z is the last of the 26 letter groups; no group exists for names outside A to Z.
     */
    public List<CityBean> getZ() {
        return Z;
    }

    public void setZ(List<CityBean> z) {
        Z = z;
    }

    /**
     * Static nested class, so it can be created without a CityListBean instance and used by
     * CityHeadBean as its item type.
     */
    public static class CityBean {
        /**
         * id : 12
         * logogram : shanghai
         */

        private int id;
        /**
         * A lowercase name string, as in the sample above.
         */
        private String logogram;

        /**
         * Stays 0 when never set.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLogogram() {
            return logogram;
        }

        public void setLogogram(String logogram) {
            this.logogram = logogram;
        }
    }
}
